// Stand-in for the host (Fabric API renderer, host-side helper): a RenderContext that keeps the emitted quads for tests.
package net.fabricmc.fabric.api.renderer.v1.render;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_2350;

import org.joml.Vector3f;

public class RecordingRenderContext implements RenderContext {

	public record Quad(Vector3f[] pos, int[] color, class_2350 cullFace, class_2350 nominalFace) {}

	/** The quads that passed every pushed transform, in emit order. */
	public final List<Quad> quads = new ArrayList<>();
	/** Faces that isFaceCulled answers true for. */
	public final Set<class_2350> culled = EnumSet.noneOf(class_2350.class);
	private final Deque<QuadTransform> transforms = new ArrayDeque<>();
	private final Emitter emitter = new Emitter();

	public QuadEmitter getEmitter() { return emitter; }
	public void pushTransform(QuadTransform transform) { transforms.push(transform); }
	public void popTransform() { transforms.pop(); }
	public boolean isFaceCulled(class_2350 face) { return culled.contains(face); }

	private class Emitter implements QuadEmitter {
		private Vector3f[] pos;
		private int[] color;
		private class_2350 cull, nominal;

		Emitter() { clear(); }

		private void clear() {
			pos = new Vector3f[] {new Vector3f(), new Vector3f(), new Vector3f(), new Vector3f()};
			color = new int[] {-1, -1, -1, -1};
			cull = nominal = null;
		}

		public QuadEmitter material(RenderMaterial material) { return this; }
		public QuadEmitter pos(int vertex, float x, float y, float z) { pos[vertex].set(x, y, z); return this; }
		public Vector3f copyPos(int vertex, Vector3f target) { return target.set(pos[vertex]); }
		public QuadEmitter uv(int vertex, float u, float v) { return this; }
		public QuadEmitter color(int vertex, int c) { color[vertex] = c; return this; }
		public QuadEmitter normal(int vertex, Vector3f normal) { return this; }
		public Vector3f faceNormal() { return new Vector3f(pos[2]).sub(pos[0]).cross(new Vector3f(pos[3]).sub(pos[1])).normalize(); }
		public class_2350 cullFace() { return cull; }
		public QuadEmitter cullFace(class_2350 face) { cull = face; return this; }
		public class_2350 nominalFace() { return nominal; }
		public QuadEmitter nominalFace(class_2350 face) { nominal = face; return this; }

		/** Runs the transforms, the last pushed first, keeps the quad unless one drops it, then starts a fresh quad. */
		public QuadEmitter emit() {
			if (transforms.stream().allMatch(t -> t.transform(this))) quads.add(new Quad(pos, color, cull, nominal));
			clear();
			return this;
		}
	}
}
