/*
 * Tests the mod in a level without blocks. Each test writes a server config file, starts the
 * server, spawns a zombie at the origin with a player target 10 blocks away, and ticks the level.
 * The tests cover config values and their defaults, the pearl and goal a zombie gets when it
 * spawns, when it throws, and what a landing pearl does. loadMod must run first, because start
 * only reaches the config that loading registered.
 */
package com.jallerio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallerio.config.ModConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ZombiesWithEnderPearlsTest {

    @BeforeAll
    static void loadMod() throws Exception {
        // Runs once for all tests, because loading runs the mod's constructor and registers its
        // event subscribers on the shared bus.
        ModLoadingContext.load(Path.of("target/classes"));
    }

    /** Starts a server with this config, and spawns a zombie whose target is 10 blocks away. */
    static Zombie start(String general) throws Exception {
        Path folder = Files.createDirectories(Path.of("target/serverconfig"));
        // The file name must match the one registerConfig built from the mod id and the SERVER
        // type, and keys go under the general section.
        Files.writeString(folder.resolve("zombies_with_ender_pearls-server.toml"), "[general]\n" + general);
        // Rereads the file on each call, so a value written by an earlier test does not carry over
        // when a later one writes an empty config.
        ModLoadingContext.startServer(folder);
        ServerLevel level = new ServerLevel();
        Zombie zombie = EntityType.ZOMBIE.spawn(level, 0, 0, 0);
        zombie.target = new Player(level);
        zombie.target.x = 10;
        // Adding the target after the zombie puts the zombie at index 0 and the player at 1, so
        // the first pearl thrown is at index 2.
        level.m_7967_(zombie.target);
        return zombie;
    }

    /** Ticks until the pearl has landed; returns it and the newest entity. */
    static List<Entity> land(Entity pearl) {
        while (!pearl.removed) {
            pearl.level.tick();
        }
        // Removed entities leave the list on the same tick, so the last one is the newest still
        // present: an endermite spawned by the landing, or otherwise the target.
        return List.of(pearl, pearl.level.entities.get(pearl.level.entities.size() - 1));
    }

    static List<Entity> throwAndLand(Zombie zombie, float random) {
        // Fixes every random roll of the zombie: 0.01 makes the endermite roll succeed and 0.5
        // makes it fail, as the landing test shows.
        zombie.random = () -> random;
        zombie.level.tick();
        return land(zombie.level.entities.get(2));
    }

    @Test
    void configFileSetsValuesAndOutOfRangeKeysTakeDefaults() throws Exception {
        // 20 is accepted, while 30 falls outside the range allowed for the minimum, so that key
        // reads as its default 4.0.
        start("ender_pearl_attack_range = 20\nender_pearl_min_range = 30\n");
        assertEquals(20.0, ModConfig.CONFIG.ENDER_PEARL_ATTACK_RANGE.get());
        assertEquals(4.0, ModConfig.CONFIG.ENDER_PEARL_MIN_RANGE.get());
    }

    @Test
    void spawnedZombieHoldsPearlAndGetsTheGoalOnceOnServerLevelsOnly() throws Exception {
        Zombie zombie = start("ender_pearl_drop_chance = 0.5\n");
        // Posting the join event again must not add a second goal, so the expected goal count
        // stays 1.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(zombie, zombie.level));
        Zombie clientZombie = new Zombie(new Level());
        // A plain Level with f_46443_ set, not a ServerLevel; a zombie joining it must get no
        // goal.
        clientZombie.level.f_46443_ = true;
        clientZombie.level.m_7967_(clientZombie);
        assertEquals(List.of("ender_pearl", 0.5F, 1, 0), List.of(zombie.hands[0].item(), zombie.dropChances[0],
                zombie.f_21345_.m_148105_().size(), clientZombie.f_21345_.m_148105_().size()));
    }

    @Test
    void zombieThrowsAtValidTargetsInRangeOncePerCooldown() throws Exception {
        Zombie zombie = start("");
        // Gives the zombie a path so the test can check that throwing clears it.
        zombie.pathTo = new double[] {5, 0, 0};
        zombie.level.tick();
        assertEquals(zombie, ((ThrownEnderpearl) zombie.level.entities.get(2)).m_19749_());
        assertEquals(List.of("entity.ender_pearl.throw"), zombie.level.sounds);
        assertEquals(InteractionHand.MAIN_HAND, zombie.swingingArm);
        assertEquals(null, zombie.pathTo);
        // Each iteration first checks that only one throw sound exists, then ticks. Ticks 2 to 100
        // add nothing and tick 101 adds the second sound, so with default config the next throw
        // comes 100 ticks after the first. The target is moved 10 blocks ahead each tick because
        // the landing pearl moves the zombie.
        for (int tick = 2; tick <= 101; tick++) {
            assertEquals(1, zombie.level.sounds.size());
            zombie.target.m_7678_(zombie.x + 10, zombie.y, 0, 0, 0);
            zombie.level.tick();
        }
        assertEquals(2, zombie.level.sounds.size());

        // Three zombies that must not throw: one whose target is 2 blocks away, inside the default
        // minimum range of 4, one whose target is in creative mode, and one with an empty main
        // hand.
        List<Zombie> noThrow = List.of(start(""), start(""), start(""));
        noThrow.get(0).target.x = 2;
        ((Player) noThrow.get(1).target).creative = true;
        noThrow.get(2).hands[0] = ItemStack.EMPTY;
        for (Zombie each : noThrow) {
            each.level.tick();
            assertEquals(List.of(), each.level.sounds);
        }
    }

    @Test
    void landingMovesZombieWithFallDamageAndMayCallAnEndermite() throws Exception {
        Zombie zombie = start("");
        // With default damage, the zombie ends up where the pearl landed and loses 5 health, going
        // from 20 to 15.
        Entity pearl = throwAndLand(zombie, 0.5F).get(0);
        assertEquals(List.of(pearl.x, pearl.y, 15.0F), List.of(zombie.x, zombie.y, zombie.health));

        // Zero teleport damage leaves health at 20, and the roll of 0.01 spawns an endermite at
        // the pearl's landing x.
        zombie = start("ender_pearl_teleport_damage = 0\n");
        List<Entity> landed = throwAndLand(zombie, 0.01F);
        assertEquals(List.of(20.0F, "Endermite", landed.get(0).x),
                List.of(zombie.health, landed.get(1).getClass().getSimpleName(), landed.get(1).x));

        zombie = start("");
        // With mob spawning off, no endermite appears, so the newest entity is still the target.
        zombie.level.m_46469_().rules.put("doMobSpawning", false);
        assertEquals(zombie.target, throwAndLand(zombie, 0.01F).get(1));

        zombie = start("");
        Player player = (Player) zombie.target;
        // Clearing the target keeps the zombie from throwing, so only the player's pearl lands.
        zombie.target = null;
        ThrownEnderpearl playersPearl = new ThrownEnderpearl(zombie.level, player);
        // Throws along negative x at speed 1.5, away from the zombie at the origin.
        playersPearl.m_6686_(-10, 0, 0, 1.5F, 1.0F);
        zombie.level.m_7967_(playersPearl);
        land(playersPearl);
        // A player's pearl moves the player but hurts neither the player nor the zombie.
        assertEquals(List.of(playersPearl.x, 20.0F, 20.0F), List.of(player.x, player.health, zombie.health));
    }
}
