/*
 * Builds the mod's configuration spec. It holds one boolean option that decides whether the
 * Imbuing Table may still overlevel enchantments on ordinary items.
 */
package info.dalralin.tomeimbuement;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Read through get() on every result update, so a change takes effect the next time the
     * imbuing slots change.
     */
    public static final ModConfigSpec.BooleanValue ALLOW_NORMAL_USAGE = BUILDER
            .comment("If true, the Imbuing Table can be used like usual (to overlevel an enchantment on a tool).")
            .comment("If false, the imbuing table can only be used to make Ancient Tomes")
            .define("allowNormalUsage", true);

    /**
     * build() comes after every define so the spec includes allowNormalUsage; a value defined
     * after this line would be left out of SPEC.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
