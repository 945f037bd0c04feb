/*
 * Reads class_1796's cooldown map keyed by item, field_8024, and its int tick count, field_8025;
 * the map's value type stays a wildcard.
 */
package pridetix.mixins.command.possession.initialization;

import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1796;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1796.class)
public interface ItemCooldownsAccessor {
    @Accessor("field_8024")
    Map<class_1792, ?> getCooldowns$TISCM();

    @Accessor("field_8025")
    int getTickCount$TISCM();
}
