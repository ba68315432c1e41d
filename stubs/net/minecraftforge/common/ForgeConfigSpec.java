// Stand-in for Forge's ForgeConfigSpec: a value missing or out of range in the loaded file is its default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import java.util.function.Function;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private Config config;

    public void setConfig(Config config) { this.config = config; }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String path = "";

        public Builder push(String section) { path += section + "."; return this; }
        public Builder pop() { path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1); return this; }
        /**
         * Comments are dropped here; Forge writes them into the config file it generates.
         */
        public Builder comment(String comment) { return this; }
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> values) { return Pair.of(values.apply(this), spec); }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return new IntValue(spec, path + key, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return new DoubleValue(spec, path + key, defaultValue, min, max);
        }
    }

    public record IntValue(ForgeConfigSpec spec, String path, int defaultValue, int min, int max) {
        public Integer get() {
            // Gives the default when no file is loaded, whereas Forge's get throws before its
            // config is loaded.
            return spec.config != null && spec.config.get(path) instanceof Integer value && value >= min && value <= max
                    ? value : defaultValue;
        }
    }

    public record DoubleValue(ForgeConfigSpec spec, String path, double defaultValue, double min, double max) {
        public Double get() {
            return spec.config != null && spec.config.get(path) instanceof Number value && value.doubleValue() >= min
                    && value.doubleValue() <= max ? value.doubleValue() : defaultValue;
        }
    }
}
