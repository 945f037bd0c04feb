/*
 * Reads and replaces the player UUID held in class_2604's field_11952; @Mutable lets the setter
 * write that field even though it is final.
 */
package pridetix.mixins.command.possession.connection;

import java.util.UUID;

import net.minecraft.class_2604;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2604.class)
public interface ClientboundAddPlayerPacketAccessor {
    @Accessor("field_11952")
    UUID getPlayerId$TISCM();

    @Mutable
    @Accessor("field_11952")
    void setPlayerId$TISCM(UUID uuid);
}
