/*
 * Reads the raid manager's map of class_3765 raids, keyed by Integer, from field_16639.
 */
package pridetix.mixins.command.raid;

import java.util.Map;

import net.minecraft.class_3765;
import net.minecraft.class_3767;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3767.class)
public interface RaidManagerAccessor {
    @Accessor("field_16639")
    Map<Integer, class_3765> getRaids();
}
