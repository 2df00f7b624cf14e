/*
 * Builds a Forge config spec with one integer setting, maxHomes, in a general section, defaulting
 * to -1 and accepting -1 through Integer.MAX_VALUE.
 */
package net.fenvorix.sethome;

import net.minecraftforge.common.ForgeConfigSpec;

public final class SetHomeConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue MAX_HOMES;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("general");
        MAX_HOMES = builder
            .comment("Maximum homes per player. Use -1 for unlimited.")
            .defineInRange("maxHomes", -1, -1, Integer.MAX_VALUE);
        // Closing the section opened by push before build keeps the push and pop calls balanced.
        builder.pop();
        SPEC = builder.build();
    }

    private SetHomeConfig() {
    }
}
