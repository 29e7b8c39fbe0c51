package de.lanrotro.kbffa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Console;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the plug-in jar through the stand-in server's console, in a server folder of its own.
 */
class KnockbackFFATest {

	static final String PREFIX = "§8[§aKnockbackFFA§8] ";
	/**
	 * Relative to the working folder, like the plug-in's own paths; java.io.File reads a doubled
	 * slash as one, so plugins//KnockbackFFA names this same folder.
	 */
	static final File ORDNER = new File("plugins/KnockbackFFA");

	@BeforeEach
	void freshServerFolder() throws IOException {
		if (ORDNER.exists()) {
			try (Stream<Path> files = Files.walk(ORDNER.toPath())) {
				// Reverse order puts each file ahead of its folder, since File.delete fails on a
				// folder that is not empty; a failed delete only returns false, and that result is
				// ignored.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// Does nothing when plugins already exists, as it does from the second test on.
		Files.createDirectories(Paths.get("plugins"));
		// REPLACE_EXISTING lets each test copy the jar again; without the plugin.jar property,
		// Paths.get gets null and throws, so every test fails here.
		Files.copy(Paths.get(System.getProperty("plugin.jar")), Paths.get("plugins/KnockbackFFA.jar"), StandardCopyOption.REPLACE_EXISTING);
	}

	@Test
	void firstStartWritesTheMessagesAndReloads() {
		// With no messages.yml, one start must print the creation notice, then a server reload,
		// then the load notice.
		String out = run("start", "join Alice", "quit Alice");
		assertShows(out, "messages.yml wurde erstellt", "[Server] Reloading", "messages.yml wurde geladen",
				"[Quit] " + PREFIX + "§aAlice §7hat das Spiel verlassen");
		YamlConfiguration messages = YamlConfiguration.loadConfiguration(new File(ORDNER, "messages.yml"));
		// The messages section must hold exactly 13 keys, so adding or removing a message means
		// changing this count.
		assertEquals(13, ((Map<?, ?>) messages.get("messages")).size());
		assertEquals("&8[&aKnockbackFFA&8] &a%player% &7ist gestorben", messages.getString("messages.PlayerDeath"));
	}

	@Test
	void setSpawnSavesTheAdminsPlaceOnly() {
		// Bob is never opped, so his /setspawn must be refused and must leave the file alone: the
		// saved values are Admin's place, not 1 2 3 4 5.
		String out = run("start", "op Admin", "join Admin", "join Bob", "move Admin 10.5 70 -3 90 10", "Admin /setspawn",
				"move Bob 1 2 3 4 5", "Bob /setspawn");
		assertShows(out, "[Admin] " + PREFIX + "§7Der Spawn wurde gesetzt", "[Bob] " + PREFIX + "§cKeine Rechte");
		YamlConfiguration spawn = YamlConfiguration.loadConfiguration(new File(ORDNER, "spawn.yml"));
		// Yaw and pitch go in as floats and come back through getDouble; 90 and 10 are exact as
		// floats, so they compare equal to 90.0 and 10.0.
		assertEquals(Arrays.asList(10.5, 70.0, -3.0, 90.0, 10.0, "world"), Arrays.asList(spawn.getDouble("X"), spawn.getDouble("Y"),
				spawn.getDouble("Z"), spawn.getDouble("Yaw"), spawn.getDouble("Pitch"), spawn.getString("World")));
	}

	@Test
	void joinWithoutSpawnSendsOnlyTheSetupNotice() {
		String out = run("start", "join Alice", "look Alice");
		assertShows(out, "[Alice] §c /setspawn", "* Alice hears ANVIL_BREAK",
				"* Alice at world 0.0 64.0 0.0 0.0 0.0, health 2.0/2.0, food 20, SURVIVAL, level 0");
		// Console.print skips a null join message but would print "[Join] " for an empty one, so
		// no [Join] line means the message was set to null.
		assertFalse(out.contains("[Join]"), out);
		// No "slot" text in the look output means look listed no item.
		assertFalse(out.contains("slot"), out);
	}

	@Test
	void joinWithSpawnResetsThePlayerAndGivesTheHotbar() {
		// Bob changes his held slot, clicks in a menu and moves, then quits. Server.join keeps the
		// same Player object across quit and join, so the rejoin below must undo these changes.
		withSpawn("op Bob", "join Bob", "use Bob 7", "click Bob 4", "click Bob 6", "move Bob 0 0 0 0 0", "quit Bob");
		// There is no "start" in this run, so it runs on the same server and sees the same Bob.
		String out = run("join Bob", "look Bob");
		assertShows(out, "[Join] " + PREFIX + "§aBob §7hat das Spiel betreten",
				"* Bob at world 10.5 70.0 -3.0 90.0 10.0, health 2.0/2.0, food 20, SURVIVAL", "* Bob effects []",
				"* Bob slot 0: WOOD_SWORD \"§aKnockback Schwert §8| §cLev. 1\" {KNOCKBACK=1}",
				"* Bob slot 7: CHEST \"§aKits\"", "* Bob slot 8: CLAY_BALL \"§aUpgrade\"", "* Bob sidebar §aKnockbackFFA");
		// Slot 1 is where the kit test finds ender pearls, so its being empty shows the rejoin
		// gives only the hotbar items listed above.
		assertFalse(out.contains("slot 1:"), out);
	}

	@Test
	void respawnIsAtTheSpawnWithEachPlayersKit() {
		// Only Bob opens the kit menu and clicks in it, so after both respawn Carl has no effects
		// and Bob has speed and jump.
		String out = withSpawn("op Bob", "join Bob", "join Carl", "use Bob 7", "click Bob 6", "move Carl 0 0 0 0 0", "die Carl",
				"respawn Carl", "die Bob", "respawn Bob", "look Carl", "look Bob");
		assertShows(out, "* Carl respawns at world 10.5 70.0 -3.0 90.0 10.0", "* Carl slot 0: WOOD_SWORD", "* Carl slot 7: CHEST",
				"* Carl slot 8: CLAY_BALL", "* Carl effects []", "* Bob effects [SPEED 1000000099t x1, JUMP 1000000099t x1]");
	}

	@Test
	void kitsWithTheirPermission() {
		// Slot -999 is the click outside the window that Console.click passes on with no item.
		String out = withSpawn("op Bob", "join Bob", "use Bob 7", "click Bob 4", "click Bob 37", "click Bob 6", "click Bob 2",
				"click Bob -999", "look Bob");
		assertShows(out, "* Bob opens menu \"§aKits\"", "* Bob slot 2: STICK \"§bStarter\"",
				"[Bob] " + PREFIX + "§aDu hast das §bEnderman §akit ausgewählt", "[Bob] " + PREFIX + "§aDu hast das §bSprinter §akit ausgewählt",
				"[Bob] " + PREFIX + "§aDu hast das §bStarter §akit ausgewählt", "* Bob slot 1: ENDER_PEARL x3",
				"* Bob effects [SPEED 1000000099t x1, JUMP 1000000099t x1]");
		// Counts the lines, since assertShows would also pass if the message appeared twice.
		assertEquals(1, Stream.of(out.split("\n")).filter(line -> line.contains("§bEnderman §akit")).count(), out);
		// There is one cancelled line for each of the five clicks, in order, including the click
		// outside the window.
		assertEquals(Arrays.asList("-> cancelled", "-> cancelled", "-> cancelled", "-> cancelled", "-> cancelled"), outcomes(out), out);
	}

	@Test
	void kitsWithoutTheirPermission() {
		// Bob is not opped here, unlike in the test above.
		String out = withSpawn("join Bob", "use Bob 7", "click Bob 4", "click Bob 6", "look Bob");
		// The count of 2 ties one refusal to each of the two kit clicks.
		assertEquals(2, Stream.of(out.split("\n")).filter(line -> line.equals("[Bob] " + PREFIX + "§cDu hast kein Kit ausgewählt")).count(), out);
		assertShows(out, "* Bob effects []");
		assertFalse(out.contains("slot 1:"), out);
	}

	@Test
	void upgradeShopSellsForEnoughTokensOnly() {
		// withSpawn opped Admin, so his /addtokens goes through. Bob gets 40 tokens and ends with
		// 20, so the upgrades he bought cost 20 in all, and one more purchase is refused.
		String out = withSpawn("join Bob", "Admin /addtokens Bob 40", "use Bob 8", "click Bob 3", "click Bob 36", "click Bob 7", "look Bob");
		assertShows(out, "* Bob opens menu \"§aUpgrade\"", "[Bob] " + PREFIX + "§7Du hast dein Schwert verbessert",
				"[Bob] " + PREFIX + "§7Du hast zu wenig Tokens", "* Bob slot 0: GOLD_SWORD \"§aKnockback Schwert §8| §cLev. 3\" {KNOCKBACK=3}");
		// last takes the newest sidebar line, so earlier lines with other token counts don't
		// matter.
		assertTrue(last(out, "* Bob sidebar").contains("2 \"§6|§7 20\""), out);
		// Three clicks give three cancelled lines: every click in the shop menu is cancelled,
		// whether it buys or not.
		assertEquals(Arrays.asList("-> cancelled", "-> cancelled", "-> cancelled"), outcomes(out), out);
	}

	@Test
	void aKillRewardsTheKillerAndCostsTheVictim() {
		// A die line names the victim first and the killer second, so Bob first kills Admin and
		// then Admin kills Bob.
		String out = withSpawn("join Bob", "die Admin Bob", "die Bob Admin", "look Admin", "look Bob");
		assertShows(out, "[Admin] " + PREFIX + "§aDu hast Bob getötet", "[Broadcast] " + PREFIX + "§aAdmin§7 hat §cBob getötet",
				"* Admin hears LEVEL_UP", "* Admin effects [REGENERATION 60t x2]");
		// Each has one kill, but only Admin, who made the later kill, ends at level 1; Bob's death
		// leaves him at 0.
		assertTrue(last(out, "* Admin at").endsWith("level 1"), out);
		assertTrue(last(out, "* Bob at").endsWith("level 0"), out);
		// Admin died with 0 tokens and keeps 0 before the 3 for his kill; Bob loses 1 of his 3.
		assertTrue(last(out, "* Admin sidebar").contains("8 \"§a|§7 1\" | 7 \"  \" | 6 \"§8 §cTode\" | 5 \"§c|§7 1\""), out);
		assertTrue(last(out, "* Admin sidebar").contains("2 \"§6|§7 3\""), out);
		assertTrue(last(out, "* Bob sidebar").contains("2 \"§6|§7 2\""), out);
	}

	@Test
	void aDeathWithoutKillerIsBroadcastAndCounted() {
		// A die line with no killer name, for the broadcast path.
		String out = withSpawn("join Bob", "die Bob", "look Bob");
		// "[Drops] []" means the event's drop list was emptied, although Bob holds the hotbar
		// items from joining.
		assertShows(out, "[Broadcast] " + PREFIX + "§aBob §7ist gestorben", "[Drops] []");
		// Console.print skips a null death message, so no [Death] line means it was set to null.
		assertFalse(out.contains("[Death]"), out);
		// Row 5 is the death count, under the Tode heading in row 6.
		assertTrue(last(out, "* Bob sidebar").contains("5 \"§c|§7 1\""), out);
	}

	@Test
	void addTokensGivesToAnOnlinePlayer() {
		// Admin gives 7 and the console gives 3, each sender getting its own reply, so Bob holds 7
		// + 3 = 10.
		String out = withSpawn("join Bob", "Admin /addtokens Bob 7", "/addtokens Bob 3", "look Bob");
		assertShows(out, "[Admin] " + PREFIX + "§7Die Tokens wurde gutgeschrieben", "[Bob] " + PREFIX + "§7Dir wurden Tokens gegeben",
				"[Console] " + PREFIX + "§7Die Tokens wurde gutgeschrieben");
		assertTrue(last(out, "* Bob sidebar").contains("2 \"§6|§7 10\""), out);
	}

	@Test
	void addTokensRefusesWrongCalls() {
		// Each call here fails a different way: a missing count, an offline player, and a sender
		// without rights.
		String out = withSpawn("join Bob", "Admin /addtokens Bob", "Admin /addtokens Carl 5", "Bob /addtokens Bob 5", "look Bob");
		// The usage appears twice: once from the plug-in with the prefix, and once from
		// Command.execute, which prints the usage when the executor returns false.
		assertShows(out, "[Admin] " + PREFIX + "§7/addtokens <Spieler> <Anzahl>", "[Admin] /addtokens <Spieler> <Anzahl>",
				"[Admin] " + PREFIX + "§7Der Spieler ist nicht online", "[Bob] " + PREFIX + "§cKeine Rechte");
		// None of the failed calls may change Bob's tokens, which stay at 0.
		assertTrue(last(out, "* Bob sidebar").contains("2 \"§6|§7 0\""), out);
	}

	@Test
	void statsShowKillsAndDeaths() {
		// Admin dies twice with Bob as killer and Bob dies once on his own, so Bob has 2 kills and
		// 1 death.
		String out = withSpawn("join Bob", "die Admin Bob", "die Admin Bob", "die Bob", "Bob /stats");
		assertShows(out, "[Bob] §cStats §8| §7Bob", "[Bob] §cKills: §72", "[Bob] §cDeaths: §71");
	}

	@Test
	void buildTogglesBuildingForTheAdminOnly() {
		String out = withSpawn("join Bob", "Bob /build", "place Bob", "Admin /build", "place Admin", "break Admin", "break Bob",
				"Admin /build", "place Admin", "break Admin");
		assertShows(out, "[Bob] " + PREFIX + "§cKeine Rechte", "[Admin] §8[§6KnockbackFFA§8]§a Du kannst Bauen!",
				"[Admin] §8[§6KnockbackFFA§8]§a Du kannst nicht mehr Bauen!");
		// In order: Bob's place is cancelled, Admin's place and break go through after his first
		// /build, Bob's break is cancelled, and Admin's place and break are cancelled again after
		// his second /build.
		assertEquals(Arrays.asList("-> cancelled", "-> not cancelled", "-> not cancelled", "-> cancelled", "-> cancelled", "-> cancelled"),
				outcomes(out), out);
	}

	@Test
	void helpListsTheCommands() {
		// The help is given with no spawn set.
		String out = run("start", "join Bob", "Bob /knockbackffa");
		assertShows(out, "[Bob] §cKnockbackFFA §8| §7Hilfe", "[Bob] §c/setspawn §8| §7Setze den Spawn",
				"[Bob] §c/addtokens §8| §7Gebe einem Spieler Coins", "[Bob] §c/stats §8| §7zeige deine Stats",
				"[Bob] §c/build §8| §7Dann kannste bauen", "[Bob] §cKnockbackFFA by §7Jona");
	}

	@Test
	void noHungerDropsFallDamageOrSwordDamage() {
		// In "hit A B", A deals the hit and B takes it.
		String out = withSpawn("join Bob", "hunger Bob 5", "drop Bob", "fall Bob 3", "hit Admin Bob", "hit Bob Admin", "use Bob 7",
				"hit Bob Admin", "look Bob");
		// Hunger, drop and fall are cancelled, and the first two hits are cut to 0. After use Bob
		// 7 changes Bob's held slot, his hit keeps the 1 that Console gives every hit.
		assertEquals(Arrays.asList("-> cancelled", "-> cancelled", "-> cancelled", "-> damage 0.0", "-> damage 0.0", "-> damage 1.0"),
				outcomes(out), out);
		// Bob is still at 2.0/2.0 because the hit that landed was on Admin, and food 20 shows the
		// hunger change was cancelled.
		assertShows(out, "health 2.0/2.0, food 20", "* Bob slot 0: WOOD_SWORD");
	}

	@Test
	void tokensAndStatsOutlastARestart() {
		// stop only makes Console.handle return false; the next start replaces the server, so the
		// plug-in is enabled again from its files.
		withSpawn("join Bob", "Admin /addtokens Bob 4", "die Bob Admin", "stop");
		String out = run("start", "join Bob", "look Bob");
		// messages.yml already exists, so this start does not go through the reload that the first
		// start needs.
		assertFalse(out.contains("Reloading"), out);
		// Bob got 4 tokens and lost 1 on his death, so 4 - 1 = 3; the one death shows in row 5.
		assertTrue(last(out, "* Bob sidebar").contains("5 \"§c|§7 1\" | 4 \"   \" | 3 \"§8 §6Tokens\" | 2 \"§6|§7 3\""), out);
	}

	/** A started server on which Admin has set the spawn; gives what the lines after that print. */
	static String withSpawn(String... lines) {
		// Admin is opped before he joins, and the spot he moves to, 10.5 70 -3 90 10, is the spawn
		// that later tests expect players to reach.
		run("start", "op Admin", "join Admin", "move Admin 10.5 70 -3 90 10", "Admin /setspawn");
		// These lines run on the server just set up, unless they start a new one themselves.
		return run(lines);
	}

	/** Runs console lines, "start" starting a fresh server, and gives what they printed. */
	static String run(String... lines) {
		// Kept so that finally can restore it even when an assertion fails.
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			// Autoflush and UTF-8, so the § signs come through intact and everything printed is in
			// the buffer before toString.
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			for (String line : lines) {
				// "start" is handled here because Console.handle does not know it and would answer
				// with its list of actions.
				if (line.equals("start")) {
					Console.start();
				} else {
					Console.handle(line);
				}
			}
			String out = printed.toString("UTF-8");
			// Server.error prints "[Error]" lines, also for exceptions that Command.execute
			// catches, so any load, enable or command failure fails the test.
			assertFalse(out.contains("[Error]"), out);
			return out;
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this is not reached in practice.
			throw new AssertionError(e);
		} finally {
			System.setOut(console);
		}
	}

	static void assertShows(String out, String... expected) {
		for (String text : expected) {
			// The failure message includes the whole output, so the test report shows what was
			// printed.
			assertTrue(out.contains(text), "missing: " + text + "\n" + out);
		}
	}

	/** The last printed line that starts with the prefix. */
	static String last(String out, String prefix) {
		// reduce keeps the second of each pair, which leaves the last match; with no match it
		// gives "", so the contains and endsWith checks on the result fail.
		return Stream.of(out.split("\n")).filter(line -> line.startsWith(prefix)).reduce((first, second) -> second).orElse("");
	}

	/** The console's lines on whether an event went through, in order. */
	static List<String> outcomes(String out) {
		// Damage lines also start with "-> ", so damage results are listed here in order along
		// with the cancelled lines.
		return Stream.of(out.split("\n")).filter(line -> line.startsWith("-> ")).collect(Collectors.toList());
	}
}
