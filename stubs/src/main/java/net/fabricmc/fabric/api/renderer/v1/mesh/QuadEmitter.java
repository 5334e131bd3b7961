// Stand-in for the host (Fabric API QuadEmitter, with the QuadView members used): one editable quad.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.minecraft.class_2350;

import org.joml.Vector3f;

public interface QuadEmitter {
	QuadEmitter material(RenderMaterial material);
	QuadEmitter pos(int vertex, float x, float y, float z);
	default QuadEmitter pos(int vertex, Vector3f v) { return pos(vertex, v.x, v.y, v.z); }
	Vector3f copyPos(int vertex, Vector3f target);
	QuadEmitter uv(int vertex, float u, float v);
	QuadEmitter color(int vertex, int color);
	QuadEmitter normal(int vertex, Vector3f normal);
	Vector3f faceNormal();
	class_2350 cullFace();
	QuadEmitter cullFace(class_2350 face);
	class_2350 nominalFace();
	QuadEmitter nominalFace(class_2350 face);
	QuadEmitter emit();
}
