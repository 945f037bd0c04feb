/*
 * Reads the int end time, field_8027, from the nested cooldown entry class class_1796$class_1797.
 */
package pridetix.mixins.command.possession.initialization;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net.minecraft.class_1796$class_1797")
public interface CooldownInstanceAccessor {
    @Accessor("field_8027")
    int getEndTime$TISCM();
}
