// Stand-in for the Minecraft server, as the host that starts the mod.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class MinecraftServer {
    private final ServerLevel overworld;

    public MinecraftServer(File world, Class<?> mod) {
        try {
            mod.getDeclaredConstructor().newInstance();
            ForgeConfigSpec spec = ModLoadingContext.get().configs.remove(ModConfig.Type.SERVER);
            if (spec != null) {
                spec.load(world.toPath().resolve("serverconfig/" + mod.getAnnotation(Mod.class).value() + "-server.toml"));
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        // Only one level, with storage under world/data, is made; Minecraft also loads the nether
        // and end.
        this.overworld = new ServerLevel(new DimensionDataStorage(world.toPath().resolve("data")));
    }

    public ServerLevel m_129783_() { return overworld; }
    public void stop() { overworld.m_8895_().m_78151_(); }
}
