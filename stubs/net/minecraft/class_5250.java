// Stand-in for Minecraft 1.20.4's MutableText (class_5250): a literal text with its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    @Override
    public String toString() {
        return this.formatting.isEmpty() ? this.text : this.text + this.formatting;
    }
}
