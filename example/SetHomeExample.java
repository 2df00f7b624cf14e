// The README's example: a player's homes on the stand-in server over ./world.
import java.io.File;
import java.util.UUID;

import net.fenvorix.sethome.HomeSavedData;
import net.fenvorix.sethome.HomeSavedData.HomeEntry;
import net.fenvorix.sethome.SetHomeConfig;
import net.fenvorix.sethome.SetHomeMod;
import net.minecraft.server.MinecraftServer;

public class SetHomeExample {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer(new File("world"), SetHomeMod.class);
        HomeSavedData data = HomeSavedData.get(server);
        // nameUUIDFromBytes gives the same id for the same name on every run, so homes written in
        // one run are found in the next; args[0] must be present.
        UUID player = UUID.nameUUIDFromBytes(args[0].getBytes());
        // Eight arguments set a home, e.g. alice base the_nether 1.5 64 -3 90 -10; two arguments
        // remove one; any other count only lists.
        if (args.length == 8) {
            data.setHome(player, args[1], new HomeEntry(args[2], Double.parseDouble(args[3]), Double.parseDouble(args[4]),
                Double.parseDouble(args[5]), Float.parseFloat(args[6]), Float.parseFloat(args[7])));
        } else if (args.length == 2 && !data.removeHome(player, args[1])) {
            System.out.println("No home named " + args[1]);
        }
        data.getHomes(player).forEach((name, home) -> System.out.println(name + ": " + home.dimensionKey().m_135782_()
            + " " + home.x() + " " + home.y() + " " + home.z() + " " + home.yaw() + " " + home.pitch()));
        System.out.println("maxHomes = " + SetHomeConfig.MAX_HOMES.get());
        // Writes the changed home data to disk; without it, the edits made in this run would be
        // lost.
        server.stop();
    }
}
