// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    /**
     * No validity check here, unlike Minecraft.
     */
    public ResourceLocation {
        id = id.indexOf(':') < 0 ? "minecraft:" + id : id;
    }

    @Override public String toString() { return id; }
}
