// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class ForgeConfigSpec {
    private Properties lines = new Properties();

    public void load(Path file) throws IOException {
        // Read as Java properties, not TOML, so sections are ignored; Forge would also create a
        // missing file with defaults.
        lines = new Properties();
        if (Files.exists(file)) {
            try (Reader in = Files.newBufferedReader(file)) {
                lines.load(in);
            }
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder push(String path) { return this; }
        public Builder comment(String comment) { return this; }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return new IntValue(spec, name, defaultValue, min, max); }
        public Builder pop() { return this; }
        public ForgeConfigSpec build() { return spec; }
    }

    public record IntValue(ForgeConfigSpec spec, String name, int defaultValue, int min, int max) {
        public Integer get() {
            String text = spec.lines.getProperty(name, "").trim();
            long read = text.matches("-?\\d{1,18}") ? Long.parseLong(text) : defaultValue;
            return read >= min && read <= max ? (int) read : defaultValue;
        }
    }
}
