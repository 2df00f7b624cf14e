// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Serializable {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128359_(String key, String value) { tags.put(key, value); }
    public void m_128347_(String key, double value) { tags.put(key, value); }
    public void m_128350_(String key, float value) { tags.put(key, value); }
    public void m_128362_(String key, UUID value) { tags.put(key, value); }
    public void m_128365_(String key, ListTag value) { tags.put(key, value); }
    public String m_128461_(String key) { return tags.get(key) instanceof String value ? value : ""; }
    public double m_128459_(String key) { return tags.get(key) instanceof Double value ? value : 0; }
    public float m_128457_(String key) { return tags.get(key) instanceof Float value ? value : 0; }
    public UUID m_128342_(String key) { return (UUID) tags.get(key); }
    /**
     * Ignores type; Minecraft gives an empty list when the stored list's element type differs.
     */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag value ? value : new ListTag(); }
}
