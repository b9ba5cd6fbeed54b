// Stand-in for Forge 47's Capability: a named key for a capability a provider may offer.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;
    Capability(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
