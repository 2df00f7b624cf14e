/*
 * Exercises HomeSavedData and SetHomeConfig through a MinecraftServer built on a temporary world
 * folder. Each start() makes a new server over that same folder, so a later start reads what an
 * earlier server wrote on stop, along with any config file written in between. The home tests
 * cover replacing a name, case-sensitive names, separate players, removal and survival across a
 * restart. One test checks that load skips entries with an empty name or dimension, and the last
 * checks the maxHomes default, reading and out-of-range fallback.
 */
package net.fenvorix.sethome;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.UUID;

import net.fenvorix.sethome.HomeSavedData.HomeEntry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SetHomeTest {
    /**
     * Each test gets its own empty folder, so saved homes and config files never leak between
     * tests.
     */
    @Rule public TemporaryFolder world = new TemporaryFolder();
    private final UUID alice = UUID.randomUUID(), bob = UUID.randomUUID();
    private final HomeEntry home = new HomeEntry("overworld", 4, 5, 6, 0, 0);

    private MinecraftServer start() { return new MinecraftServer(world.getRoot(), SetHomeMod.class); }

    @Test
    public void homesOnARunningServer() {
        MinecraftServer server = start();
        HomeSavedData data = HomeSavedData.get(server);
        assertSame(data, HomeSavedData.get(server));
        data.setHome(alice, "base", new HomeEntry("end", 1, 2, 3, 0, 0));
        // Reusing the name replaces the end home, leaving a single entry.
        data.setHome(alice, "base", home);
        assertSame(home, data.getHome(alice, "base"));
        assertEquals(Set.of("base"), data.getHomes(alice).keySet());
        assertTrue(data.hasHome(alice, "base"));
        assertFalse(data.hasHome(alice, "Base") || data.hasHome(bob, "base"));
        assertTrue(data.removeHome(alice, "base"));
        assertFalse(data.removeHome(alice, "base"));
        assertNull(data.getHome(alice, "base"));
    }

    @Test
    public void homesSurviveARestart() {
        MinecraftServer server = start();
        HomeSavedData data = HomeSavedData.get(server);
        data.setHome(alice, "base", new HomeEntry("the_nether", 1.5, 64, -3, 90, -10));
        data.setHome(bob, "farm", new HomeEntry("mod:moon", 0, 0, 0, 0, 0));
        server.stop();
        data = HomeSavedData.get(start());
        HomeEntry base = data.getHome(alice, "base");
        // the_nether gains the minecraft namespace while mod:moon keeps its own; whole numbers
        // print as doubles, e.g. 64 as 64.0.
        assertEquals("minecraft:the_nether 1.5 64.0 -3.0 90.0 -10.0", base.dimensionKey().m_135782_() + " " + base.x()
            + " " + base.y() + " " + base.z() + " " + base.yaw() + " " + base.pitch());
        assertEquals("mod:moon", data.getHome(bob, "farm").dimensionKey().m_135782_().toString());
    }

    @Test
    public void loadDropsEntriesWithoutNameOrDim() {
        HomeSavedData data = new HomeSavedData();
        data.setHome(alice, "", home);
        data.setHome(alice, "noDim", new HomeEntry("", 0, 0, 0, 0, 0));
        data.setHome(alice, "kept", home);
        assertEquals(Set.of("kept"), HomeSavedData.load(data.m_7176_(new CompoundTag())).getHomes(alice).keySet());
    }

    @Test
    public void maxHomesFromTheServerConfig() throws Exception {
        start();
        assertEquals(-1, (int) SetHomeConfig.MAX_HOMES.get());
        Path config = world.newFolder("serverconfig").toPath().resolve("sethome-server.toml");
        Files.writeString(config, "[general]\n    # a comment\n    maxHomes = 3\n");
        start();
        assertEquals(3, (int) SetHomeConfig.MAX_HOMES.get());
        // -5 is refused and the default -1 comes back.
        Files.writeString(config, "maxHomes = -5");
        start();
        assertEquals(-1, (int) SetHomeConfig.MAX_HOMES.get());
    }
}
