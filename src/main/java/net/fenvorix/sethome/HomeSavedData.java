package net.fenvorix.sethome;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent world storage for all player homes.
 * Data is stored in the overworld's DataStorage so it survives restarts.
 */
public class HomeSavedData extends SavedData {
    private static final String DATA_NAME = "sethome_data";

    /**
     * Keyed by player UUID, then by home name; names are case-sensitive plain String keys.
     */
    private final Map<UUID, Map<String, HomeEntry>> homes = new HashMap<>();

    /** Retrieves or creates the shared home data for the current world. */
    public static HomeSavedData get(MinecraftServer server) {
        ServerLevel overworld = server.m_129783_();
        return overworld.m_8895_().m_164861_(HomeSavedData::load, HomeSavedData::new, DATA_NAME);
    }

    /** Returns a mutable map of homes for the given player. */
    public Map<String, HomeEntry> getHomes(UUID playerId) {
        // Even read-only lookups insert an empty map for an unknown player without marking dirty;
        // that player is then saved with an empty Homes list. Edits made directly on the returned
        // map are not marked dirty either; only setHome and removeHome mark it.
        return this.homes.computeIfAbsent(playerId, id -> new HashMap<>());
    }

    /** Looks up a single home entry for a player, or null if missing. */
    public HomeEntry getHome(UUID playerId, String name) {
        return getHomes(playerId).get(name);
    }

    /**
     * Shares the getHomes side effect: an unknown player gets an empty map.
     */
    public boolean hasHome(UUID playerId, String name) {
        return getHomes(playerId).containsKey(name);
    }

    /** Stores/overwrites a home and marks the save data dirty. */
    public void setHome(UUID playerId, String name, HomeEntry home) {
        getHomes(playerId).put(name, home);
        m_77762_();
    }

    /** Deletes a home entry and marks the save data dirty if it existed. */
    public boolean removeHome(UUID playerId, String name) {
        Map<String, HomeEntry> map = getHomes(playerId);
        // Only an actual removal marks dirty, so deleting a missing name leaves the save
        // untouched.
        if (map.remove(name) != null) {
            m_77762_();
            return true;
        }
        return false;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag players = new ListTag();
        for (Map.Entry<UUID, Map<String, HomeEntry>> entry : this.homes.entrySet()) {
            // Each UUID gets its own compound with a list of named homes.
            CompoundTag playerTag = new CompoundTag();
            playerTag.m_128362_("UUID", entry.getKey());
            ListTag homesTag = new ListTag();
            for (Map.Entry<String, HomeEntry> homeEntry : entry.getValue().entrySet()) {
                CompoundTag homeTag = homeEntry.getValue().toTag();
                // The name sits in the entry's own compound beside Dim and the coordinates, so
                // load reads both from one tag.
                homeTag.m_128359_("Name", homeEntry.getKey());
                homesTag.add(homeTag);
            }
            playerTag.m_128365_("Homes", homesTag);
            players.add(playerTag);
        }
        tag.m_128365_("Players", players);
        return tag;
    }

    /** Restores the in-memory home map from disk. */
    public static HomeSavedData load(CompoundTag tag) {
        HomeSavedData data = new HomeSavedData();
        // 10 is the NBT compound tag type
        ListTag players = tag.m_128437_("Players", 10);
        for (int i = 0; i < players.size(); i++) {
            CompoundTag playerTag = players.m_128728_(i);
            // Repopulate the nested map for each player.
            UUID id = playerTag.m_128342_("UUID");
            ListTag homesTag = playerTag.m_128437_("Homes", 10);
            Map<String, HomeEntry> playerHomes = new HashMap<>();
            for (int j = 0; j < homesTag.size(); j++) {
                CompoundTag homeTag = homesTag.m_128728_(j);
                String name = homeTag.m_128461_("Name");
                HomeEntry home = HomeEntry.fromTag(homeTag);
                // Entries with an empty name or no Dim are dropped silently; a repeated name keeps
                // the later entry.
                if (!name.isEmpty() && home != null) {
                    playerHomes.put(name, home);
                }
            }
            // A UUID listed twice keeps only its later list.
            data.homes.put(id, playerHomes);
        }
        return data;
    }

    /** Immutable representation of a saved home. */
    public static final class HomeEntry {
        private final String dimensionId;
        private final double x;
        private final double y;
        private final double z;
        private final float yaw;
        private final float pitch;

        public HomeEntry(String dimensionId, double x, double y, double z, float yaw, float pitch) {
            this.dimensionId = dimensionId;
            this.x = x;
            this.y = y;
            this.z = z;
            this.yaw = yaw;
            this.pitch = pitch;
        }

        /**
         * The key is rebuilt from the stored string on every call.
         */
        public ResourceKey<Level> dimensionKey() {
            return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(this.dimensionId));
        }

        public double x() { return x; }
        public double y() { return y; }
        public double z() { return z; }
        public float yaw() { return yaw; }
        public float pitch() { return pitch; }

        /** Serialises this entry into compound NBT for storage. */
        public CompoundTag toTag() {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("Dim", dimensionId);
            tag.m_128347_("X", x);
            tag.m_128347_("Y", y);
            tag.m_128347_("Z", z);
            tag.m_128350_("Yaw", yaw);
            tag.m_128350_("Pitch", pitch);
            return tag;
        }

        /** Attempts to rebuild a HomeEntry from compound NBT or returns null if invalid. */
        public static HomeEntry fromTag(CompoundTag tag) {
            String dim = tag.m_128461_("Dim");
            // Only Dim is validated; absent coordinate or angle keys do not make the entry
            // invalid.
            if (dim.isEmpty()) {
                return null;
            }
            return new HomeEntry(dim,
                tag.m_128459_("X"),
                tag.m_128459_("Y"),
                tag.m_128459_("Z"),
                tag.m_128457_("Yaw"),
                tag.m_128457_("Pitch"));
        }
    }
}
