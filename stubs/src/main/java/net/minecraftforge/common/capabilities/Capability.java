// Stand-in for Forge's Capability: names the data a mod attaches to an object, and how it is attached.
package net.minecraftforge.common.capabilities;

import java.util.function.Function;

public class Capability<T> {
    private final Function<Object, T> attacher;

    /** The attacher answers the data for an object, or null where it attaches none. */
    public Capability(Function<Object, T> attacher) {
        this.attacher = attacher;
    }

    public T attach(Object holder) {
        return attacher.apply(holder);
    }
}
