/*
 * Declares the server settings for the ender pearl feature and builds them into a ForgeConfigSpec
 * once, in a static initializer. ForgeConfigSpec.Builder.configure runs the ServerConfig
 * constructor against a builder and returns the filled ServerConfig paired with the finished spec,
 * which become CONFIG and SPEC. Other classes read the values through CONFIG fields with get(),
 * with hard-coded fallbacks equal to the defaults defined here.
 */
package com.jallerio.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ServerConfig CONFIG;

    static {
        final Pair<ServerConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ServerConfig::new);
        SPEC = specPair.getRight();
        CONFIG = specPair.getLeft();
    }

    public static class ServerConfig {
        public final ForgeConfigSpec.IntValue ENDER_PEARL_ATTACK_COOLDOWN;
        public final ForgeConfigSpec.DoubleValue ENDER_PEARL_ATTACK_RANGE;
        public final ForgeConfigSpec.DoubleValue ENDER_PEARL_MIN_RANGE;
        public final ForgeConfigSpec.DoubleValue ENDER_PEARL_TELEPORT_DAMAGE;
        public final ForgeConfigSpec.DoubleValue ENDER_PEARL_DROP_CHANCE;

        public ServerConfig(ForgeConfigSpec.Builder builder) {
            // Every key sits under a "general" section, and the pop at the end closes that
            // section.
            builder.push("general");

            ENDER_PEARL_ATTACK_COOLDOWN = builder
                    .comment("Cooldown in Minecraft ticks between Ender Pearl throws for each zombie. Default: 100 ticks (5.0s).")
                    .defineInRange("ender_pearl_attack_cooldown", 100, 10, 1200);

            ENDER_PEARL_ATTACK_RANGE = builder
                    .comment("Maximum distance in blocks from which a zombie can throw an Ender Pearl at its target. Default: 16.0 blocks.")
                    .defineInRange("ender_pearl_attack_range", 16.0, 4.0, 64.0);

            // The upper bound of 16 can exceed a max range set as low as 4; in that case the
            // goal's distance check rejects every target.
            ENDER_PEARL_MIN_RANGE = builder
                    .comment("Minimum distance in blocks before throwing an Ender Pearl (avoids throwing at point-blank melee range). Default: 4.0 blocks.")
                    .defineInRange("ender_pearl_min_range", 4.0, 0.0, 16.0);

            // A value of 0.0 makes the impact handler skip the damage call.
            ENDER_PEARL_TELEPORT_DAMAGE = builder
                    .comment("Fall damage inflicted on the zombie upon Ender Pearl teleportation (matching vanilla player damage). Default: 5.0 damage.")
                    .defineInRange("ender_pearl_teleport_damage", 5.0, 0.0, 20.0);

            ENDER_PEARL_DROP_CHANCE = builder
                    .comment("Chance (0.0 to 1.0) for a zombie holding an Ender Pearl to drop it when killed. Default: 0.085 (8.5%).")
                    .defineInRange("ender_pearl_drop_chance", 0.085, 0.0, 1.0);

            builder.pop();
        }
    }
}
