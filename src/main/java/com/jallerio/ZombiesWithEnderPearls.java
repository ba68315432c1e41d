/*
 * Entry class of the mod; constructing it registers the mod's server config.
 */
package com.jallerio;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("zombies_with_ender_pearls")
public class ZombiesWithEnderPearls {

    public ZombiesWithEnderPearls() {
        // Fully qualified because the imported ModConfig is Forge's.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, com.jallerio.config.ModConfig.SPEC);
    }
}
