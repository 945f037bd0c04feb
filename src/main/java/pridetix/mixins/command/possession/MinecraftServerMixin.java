package pridetix.mixins.command.possession;

import pridetix.commands.possession.PossessionManager;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {
    /**
     * Detached accounts have no client listener to tick them, so each server tick ticks them.
     */
    @Inject(method = "method_3748", at = @At("TAIL"))
    private void tickDetachedPlayers$TISCM(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        PossessionManager.getInstance().tickOriginalPlayers();
    }
}
