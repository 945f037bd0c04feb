/*
 * Reads a raid's class_3213 event from field_16607, as EndDragonFightAccessor does for the dragon
 * fight.
 */
package pridetix.mixins.command.raid;

import net.minecraft.class_3213;
import net.minecraft.class_3765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3765.class)
public interface RaidAccessor {
    @Accessor("field_16607")
    class_3213 getRaidEvent$TISCM();
}
