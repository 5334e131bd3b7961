// Stand-in for the host (Cardinal Components API ScoreboardComponentInitializer).
package org.ladysnake.cca.api.v3.scoreboard;

public interface ScoreboardComponentInitializer {
	void registerScoreboardComponentFactories(ScoreboardComponentFactoryRegistry registry);
}
