/*
 * Implemented by ServerPlayerMixin to clear a player's chunk view before tracking restarts.
 */
package pridetix.commands.possession.interfaces;

public interface ServerPlayerWithPossessionTracking {
    void prepareEntityTracking$TISCM();
}
