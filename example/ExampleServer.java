/*
 * Loads the mod from the compiled classes, starts a server with the config folder given as the
 * first argument and prints the config values. It then spawns a zombie with a player target and
 * ticks the level 120 times. On each tick where something changed, it prints the zombie's position
 * and health, the level's entity types and the sounds played.
 */
import com.jallerio.config.ModConfig;
import java.nio.file.Path;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModLoadingContext;

/** Plays the server for the mod: a zombie, and a player at the distance given after the config folder. */
public class ExampleServer {

    public static void main(String[] args) throws Exception {
        // Must come before startServer: loading runs the mod's constructor, which registers the
        // config file name that startServer then looks for in the folder.
        ModLoadingContext.load(Path.of("target/classes"));
        ModLoadingContext.startServer(Path.of(args[0]));
        ModConfig.ServerConfig config = ModConfig.CONFIG;
        System.out.println("cooldown " + config.ENDER_PEARL_ATTACK_COOLDOWN.get() + ", range "
                + config.ENDER_PEARL_MIN_RANGE.get() + " to " + config.ENDER_PEARL_ATTACK_RANGE.get() + ", damage "
                + config.ENDER_PEARL_TELEPORT_DAMAGE.get() + ", drop chance " + config.ENDER_PEARL_DROP_CHANCE.get());
        ServerLevel level = new ServerLevel();
        Zombie zombie = EntityType.ZOMBIE.spawn(level, 0, 0, 0);
        zombie.target = new Player(level);
        // The zombie stands at the origin, so this x is the target's distance; with no second
        // argument it is 10.
        zombie.target.x = args.length > 1 ? Double.parseDouble(args[1]) : 10;
        level.m_7967_(zombie.target);
        System.out.println("zombie holds " + zombie.hands[0].item() + ", drop chance " + zombie.dropChances[0]);
        String last = "";
        for (int tick = 1; tick <= 120; tick++) {
            level.tick();
            String now = String.format("zombie at (%.2f, %.2f, %.2f), health %s; in the level %s; sounds %s", zombie.x,
                    zombie.y, zombie.z, zombie.health, level.entities.stream().map(entity -> entity.getClass()
                    .getSimpleName()).toList(), level.sounds);
            // Prints only states that changed, and the empty start value makes tick 1 always
            // print.
            if (!now.equals(last)) {
                System.out.println("tick " + tick + ": " + now);
            }
            last = now;
        }
    }
}
