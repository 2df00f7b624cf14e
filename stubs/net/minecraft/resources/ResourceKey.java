// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    /**
     * Unlike Minecraft, keys aren't interned.
     */
    public static <T> ResourceKey<T> m_135785_(ResourceKey<?> registry, ResourceLocation id) { return new ResourceKey<>(registry.location, id); }
    public ResourceLocation m_135782_() { return location; }
}
