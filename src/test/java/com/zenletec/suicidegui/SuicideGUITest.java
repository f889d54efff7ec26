/*
 * Drives the plug-in end to end through the stub server: typed lines such as "Steve /suicidegui",
 * "Steve click 1", "Steve damage FALL 20" or "tick 40" go to Server.handle, and the text it prints
 * is compared with what the plug-in should do. The plug-in keeps its choices in static lists
 * imported from SuicideGUIMain, which outlive any one server, so start empties them before it
 * builds a new server and loads the plug-in from plugin.yml. Tests that loop over cases call start
 * again for each case, so every case begins with no players, a new scheduler and no registered
 * handlers from before.
 */
package com.zenletec.suicidegui;

import static com.zenletec.suicidegui.SuicideGUIMain.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenletec.suicidegui.commands.SuicideGUI;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

/** Each job, run through the stand-in server as it loads the plug-in from plugin.yml. */
public class SuicideGUITest {

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;
	private JavaPlugin plugin;

	@Before
	public void start() throws Exception {
		// Suicide holds each player who has chosen and every other list holds those who chose that
		// way; the tests read these lists directly to see who is still marked.
		for (List<String> list : Arrays.asList(Suicide, Instant, TNT, Void, Fire, Fall, Poison, Wither)){
			list.clear();
		}
		// Autoflush makes each println land in output at once, and the constructor makes this
		// server the one Bukkit.getServer returns, which JavaPlugin.getCommand goes through.
		server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));
		plugin = server.load();
	}

	/** Feeds typed lines to the server and gives what it printed. */
	private String run(String... lines){
		// Resetting first makes the result cover only these lines.
		output.reset();
		for (String line : lines){
			server.handle(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void enableLoadsMainAndCommandFromPluginYml(){
		assertTrue(plugin instanceof SuicideGUIMain);
		assertTrue(plugin.getCommand("suicidegui").getExecutor() instanceof SuicideGUI);
		// plugin.yml declares no "kill", so the server's command map has no entry for it.
		assertNull(plugin.getCommand("kill"));
	}

	@Test
	public void commandOpensTheMenu(){
		// Slots 7 to 25 hold nothing, so they print no line, though the menu has 27 slots.
		assertEquals(String.join("\n",
				"Steve opens §5Suicide GUI: (27 slots)",
				"Steve sees slot 0: DIAMOND_SWORD (durability 0) named §fInstant",
				"Steve sees slot 1: TNT (durability 0) named §cT§fN§cT",
				"Steve sees slot 2: ENDER_STONE (durability 0) named §dVoid",
				"Steve sees slot 3: FLINT_AND_STEEL (durability 0) named §cFire",
				"Steve sees slot 4: FEATHER (durability 0) named §bFall",
				"Steve sees slot 5: POTION (durability 8260) named §aPoison",
				"Steve sees slot 6: SKULL_ITEM (durability 1) named §5Wither (Potion Effect)",
				"Steve sees slot 26: BARRIER (durability 0) named §4Close", ""), run("Steve /suicidegui"));
	}

	@Test
	public void consoleIsRefusedAndGetsTheUsage(){
		// The executor returns false for the console, so dispatch follows its message with the
		// usage, "<command>" replaced by the label.
		assertEquals("console gets message: You must be a player to use this command.\nconsole gets message: /suicidegui\n", run("console /suicidegui"));
	}

	@Test
	public void eachWayStartsItsDeathAndClearsAfterItsDelay(){
		// Columns: the way's list, its delay in ticks, its message and the action it prints; the
		// row index is also the menu slot clicked.
		Object[][] ways = {
				{Instant, 40, "Boring, should have chose a more interesting one!", "gets effect HARM for 20 ticks at amplifier 100"},
				{TNT, 60, "§cBLOW §f UP §cEVERYTHING", "explosion at 0.0, 64.0, 0.0 in world with power 20.0"},
				{Void, 200, "§dNever ending void...", "teleported to 0.0, -536.0, 0.0 in world"},
				{Fire, 720, "§c§lBURN!", "set on fire for 999999999 ticks"},
				{Fall, 300, "§bI believe I can fly!", "teleported to 0.0, 414.0, 0.0 in world"},
				{Poison, 600, "§aPoison that actually kills in minecraft...", "gets effect POISON for 600 ticks at amplifier 2"},
				{Wither, 400, "§5Wither away...", "gets effect WITHER for 400 ticks at amplifier 2"}};
		for (int slot = 0; slot < ways.length; slot++){
			String name = "Player" + slot;
			List<?> way = (List<?>) ways[slot][0];
			run(name + " /suicidegui");
			output.reset();
			// click is called directly so the returned event can be checked: a click in the menu
			// is cancelled.
			assertTrue(server.click(server.getPlayer(name), slot).isCancelled());
			String printed = output.toString(StandardCharsets.UTF_8);
			assertTrue(printed, printed.contains(name + " closes the inventory") && printed.contains((String) ways[slot][2]) && printed.contains((String) ways[slot][3]));
			assertTrue(Suicide.contains(name) && way.contains(name));
			// For Instant, with delay 40, the task is due 40 ticks after the click; 39 ticks leave
			// the player marked and one more clears both lists.
			run("tick " + ((Integer) ways[slot][1] - 1));
			assertTrue(Suicide.contains(name) && way.contains(name));
			run("tick 1");
			assertFalse(Suicide.contains(name) || way.contains(name));
		}
	}

	@Test
	public void secondChoiceEmptySlotAndOtherInventoryDoNothingMore(){
		// Steve takes TNT in slot 1 and reopens the menu, so the later click on slot 0 is refused
		// and Instant never gets him.
		run("Steve /suicidegui", "Steve click 1", "Steve /suicidegui");
		assertEquals("Steve gets message: §cYou already chose a way to suicide!\nSteve closes the inventory\n", run("Steve click 0"));
		assertFalse(Instant.contains("Steve"));

		run("Alex /suicidegui");
		// Slot 10 is empty, so the event carries a null item and nothing is printed.
		assertEquals("", run("Alex click 10"));
		Player alex = server.getPlayer("Alex");
		// A separate inventory with another title, not the menu, so the click stays uncancelled.
		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		chest.setItem(0, new ItemStack(Material.TNT));
		alex.openInventory(chest);
		output.reset();
		assertFalse(server.click(alex, 0).isCancelled());
		assertEquals("", output.toString(StandardCharsets.UTF_8));
		assertFalse(Suicide.contains("Alex"));
	}

	@Test
	public void closeLeavesThePlayerFreeToChoose(){
		run("Steve /suicidegui");
		assertEquals("Steve gets message: §bClosing the Suicide GUI...\nSteve closes the inventory\n", run("Steve click 26"));
		assertTrue(Suicide.isEmpty());
	}

	@Test
	public void deathMessageFitsTheWayAndItsCause() throws Exception {
		// Columns: slot clicked, damage cause, expected death message; a cause that does not match
		// the chosen way, or Close (slot 26), leaves the server's "Player died".
		String[][] deaths = {
				{"0", "MAGIC", "§6Player Suicided by dieing instantly. (Boring!)"},
				{"1", "ENTITY_EXPLOSION", "§6Player Suicided by §cBlowing §fEverything §cUp§6."},
				{"1", "BLOCK_EXPLOSION", "§6Player Suicided by §cBlowing §fEverything §cUp§6."},
				{"2", "VOID", "§6Player Suicided by §djumping into the endless void§6."},
				{"3", "FIRE", "§6Player Suicided by §c§lFIRE§6!"},
				{"3", "FIRE_TICK", "§6Player Suicided by §c§lFIRE§6!"},
				{"4", "FALL", "§6Player Suicided by §bfalling from the clouds§6."},
				{"6", "WITHER", "§6Player Suicided by §5a wither? (Jk, just the potion effect.)§6."},
				{"4", "MAGIC", "Player died"},
				{"26", "FALL", "Player died"}};
		for (String[] death : deaths){
			// Damage 20 takes the fresh player's health from 20 to 0, which triggers the death
			// event.
			start();
			String printed = run("Player /suicidegui", "Player click " + death[0], "Player damage " + death[1] + " 20");
			assertTrue(printed, printed.endsWith("death message: " + death[2] + "\n"));
		}
	}

	@Test
	public void poisonIsFinishedAtTwoHealthOrLessAndGetsItsMessage() throws Exception {
		// The poison check reads health before the damage is taken off: with fall 0, POISON 18
		// sees 20 and leaves 2; POISON 1 sees 2, so HARM follows. With fall 0.5 it sees 19.5, then
		// 1.5.
		for (String fall : new String[]{"0", "0.5"}){
			start();
			run("Anna /suicidegui", "Anna click 5", "Anna damage FALL " + fall);
			assertFalse(run("Anna damage POISON 18").contains("HARM"));
			assertTrue(run("Anna damage POISON 1").contains("Anna gets effect HARM for 20 ticks at amplifier 100"));
			// The killing blow is MAGIC, yet the player still gets the poison death message.
			assertTrue(run("Anna damage MAGIC 20").endsWith("death message: §6Anna Suicided by §apoison (This one kills you!)§6.\n"));
		}
	}
}
