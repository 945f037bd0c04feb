/*
 * Setters for six fields of class_3244: a position, two flags, two tick counts and a vehicle
 * entity. They let possession code set this per-client state of a game listener directly when the
 * client moves between players.
 */
package pridetix.mixins.command.possession.connection;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3244.class)
public interface ServerGamePacketListenerImplAccessor {
    @Accessor("field_14119")
    void setAwaitingPositionFromClient$TISCM(class_243 position);

    @Accessor("field_14131")
    void setClientIsFloating$TISCM(boolean floating);

    @Accessor("field_14138")
    void setAboveGroundTickCount$TISCM(int ticks);

    @Accessor("field_14129")
    void setClientVehicleIsFloating$TISCM(boolean floating);

    @Accessor("field_14137")
    void setAboveGroundVehicleTickCount$TISCM(int ticks);

    @Accessor("field_14147")
    void setLastVehicle$TISCM(class_1297 vehicle);
}
