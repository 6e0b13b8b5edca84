// Stand-in for NeoForge's config spec: boolean options.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
    public static class Builder {
        public Builder comment(String comment) { return this; }

        /**
         * Ignores the path; only the default is kept.
         */
        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(defaultValue); }

        public ModConfigSpec build() { return new ModConfigSpec(); }
    }

    public static class BooleanValue extends java.util.concurrent.atomic.AtomicBoolean {
        BooleanValue(boolean value) { super(value); }
    }
}
