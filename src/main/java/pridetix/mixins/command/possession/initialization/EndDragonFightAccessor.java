/*
 * Reads class_2881's field_13119, the class_3213 it holds as the dragon event, for possession
 * initialization.
 */
package pridetix.mixins.command.possession.initialization;

import net.minecraft.class_2881;
import net.minecraft.class_3213;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2881.class)
public interface EndDragonFightAccessor {
    @Accessor("field_13119")
    class_3213 getDragonEvent$TISCM();
}
