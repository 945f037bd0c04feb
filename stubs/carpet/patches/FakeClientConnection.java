// Stand-in for Carpet's FakeClientConnection: the connection of a fake player, with no client behind it.
package carpet.patches;

import net.minecraft.class_2535;
import net.minecraft.class_2598;

public class FakeClientConnection extends class_2535 {
    public FakeClientConnection(class_2598 side) {
        super(side);
    }
}
