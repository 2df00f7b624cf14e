/*
 * When constructed, registers SetHomeConfig.SPEC as the server config of the mod sethome.
 */
package net.fenvorix.sethome;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("sethome")
public class SetHomeMod {
    public SetHomeMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, SetHomeConfig.SPEC);
    }
}
