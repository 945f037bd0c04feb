/*
 * Exposes the class_2535 connection held in class_8609's field_45013, and invokes its method_53825
 * to build a class_8792 from options; the possession mixins use getConnection to reach a
 * listener's connection.
 */
package pridetix.mixins.network;

import net.minecraft.class_2535;
import net.minecraft.class_8609;
import net.minecraft.class_8791;
import net.minecraft.class_8792;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_8609.class)
public interface ServerPlayNetworkHandlerAccessor {
    @Accessor("field_45013")
    class_2535 getConnection$TISCM();

    @Invoker("method_53825")
    class_8792 invokeCreateCookie$TISCM(class_8791 options);
}
