/*
 * Keeps the active possession sessions. Sessions are found by the client listener that drives
 * their fake player, each server tick runs tickOriginalPlayer for every session, and a fake
 * player's queued logout runs once its session is unregistered.
 */
package pridetix.commands.possession;

import pridetix.utils.Translator;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.jetbrains.annotations.Nullable;

public class PossessionManager {
    private static final PossessionManager INSTANCE = new PossessionManager();

    private final List<PossessionSession> sessions = new CopyOnWriteArrayList<>();
    private final Map<class_3222, Runnable> pendingFakePlayerRemovals = new ConcurrentHashMap<>();
    private final Translator translator = new Translator("command.possession");

    public static PossessionManager getInstance() {
        return INSTANCE;
    }

    public Translator getTranslator() {
        return this.translator;
    }

    public void registerSession(PossessionSession session) {
        this.sessions.add(session);
    }

    /**
     * A logout queued for the session's fake player runs here, after the session is gone.
     */
    public void unregisterSession(PossessionSession session) {
        this.sessions.remove(session);
        Runnable removal = this.pendingFakePlayerRemovals.remove(session.getFakePlayer());
        if (removal != null) {
            removal.run();
        }
    }

    /**
     * Returns the session whose client listener this is, or null.
     */
    @Nullable
    public PossessionSession findSessionByGameListener(class_3244 gameListener) {
        for (PossessionSession session : this.sessions) {
            if (session.getClientListener() == gameListener) {
                return session;
            }
        }
        return null;
    }

    /**
     * Runs removal once the fake player's session is unregistered, or at once when it has none.
     */
    public void scheduleFakePlayerRemovalAfterDetach(class_3222 fakePlayer, Runnable removal) {
        for (PossessionSession session : this.sessions) {
            if (session.getFakePlayer() == fakePlayer) {
                this.pendingFakePlayerRemovals.put(fakePlayer, removal);
                return;
            }
        }
        removal.run();
    }

    /**
     * Called once per server tick.
     */
    public void tickOriginalPlayers() {
        for (PossessionSession session : this.sessions) {
            session.tickOriginalPlayer();
        }
    }
}
