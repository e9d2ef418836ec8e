/*
 * Builds and holds shared ItemStack templates: category entries, two single-space-named panes,
 * slab and block choices, and sixteen carpet variants. Every field starts as null and is filled
 * only by onStart, which constructs each stack through ItemBuilder from a Material, an optional
 * short variant value and a display name. The getters hand out those stored instances. Any call
 * made before onStart, or in a run where Main skips onStart because PlotSquared is absent, yields
 * null.
 */
package de.welvevo.randsystem.main;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Items {

	/**
	 * These fields are public, static and non-final, so other classes may read them directly as
	 * well as through the getters, and both paths see the same object.
	 */
	public static ItemStack Slabs = null;
	public static ItemStack Besondere = null;
	public static ItemStack Teppiche = null;
	public static ItemStack Platz = null;
	public static ItemStack Bplatz = null;
	public static ItemStack Quarz = null;
	public static ItemStack Nether = null;
	public static ItemStack Holz = null;
	public static ItemStack Fholz = null;
	public static ItemStack Leer = null;
	public static ItemStack Bholz = null;
	public static ItemStack Brick = null;
	public static ItemStack Sand = null;
	public static ItemStack Rot = null;
	public static ItemStack Stein = null;
	public static ItemStack Bstein = null;
	public static ItemStack Cobble = null;
	public static ItemStack Tholz = null;
	public static ItemStack Aholz = null;
	public static ItemStack Sholz = null;
	public static ItemStack Ambos = null;
	public static ItemStack Schiene = null;
	public static ItemStack See = null;
	public static ItemStack Schnee = null;
	public static ItemStack Gitter = null;
	public static ItemStack Barrier = null;
	
	/**
	 * For the carpet entries, Teppich uses the Material-only constructor and the others pass
	 * variants 1 through 15 in declaration order, from OTeppich to STeppich.
	 */
	public static ItemStack Teppich = null;	
	public static ItemStack OTeppich = null;
	public static ItemStack LTeppich = null;	
	public static ItemStack HBTeppich = null;	
	public static ItemStack GeTeppich = null;	
	public static ItemStack HTeppich = null;	
	public static ItemStack PTeppich = null;	
	public static ItemStack GraTeppich = null;	
	public static ItemStack HGTeppich = null;	
	public static ItemStack TTeppich = null;	
	public static ItemStack VTeppich = null;	
	public static ItemStack BTeppich = null;	
	public static ItemStack BraTeppich = null;	
	public static ItemStack GTeppich = null;
	public static ItemStack RTeppich = null;
	public static ItemStack STeppich = null;
	
			
	/**
	 * This must run before any getter or field is read. Calling it again replaces every field with
	 * a freshly built stack, so references taken earlier still point at the old objects.
	 */
	public static void onStart() {
		Slabs = new ItemBuilder(Material.STEP).setDisplayName("§aStufen").build();
		
		Besondere = new ItemBuilder(Material.MOB_SPAWNER).setDisplayName("§cBesondere").build();
		
		// Teppiche has the same Material and variant 14 as RTeppich below, so only the display
		// name tells the two apart.
		Teppiche = new ItemBuilder(Material.CARPET, (short) 14).setDisplayName("§aTeppiche").build();
	
		// Platz and Bplatz both get a single-space display name and differ only in their variant
		// value, 7 versus 3.
		Platz = new ItemBuilder(Material.STAINED_GLASS_PANE, (short) 7).setDisplayName(" ").build();
		
		Bplatz = new ItemBuilder(Material.STAINED_GLASS_PANE, (short) 3).setDisplayName(" ").build();
		
		Quarz = new ItemBuilder(Material.STEP, (short) 7).setDisplayName("§6Quarzstufe").build();
		
		Nether = new ItemBuilder(Material.STEP, (short) 6).setDisplayName("§6Netherziegelstufe").build();
		
		// Wooden slabs use WOOD_STEP: Holz passes no variant, Fholz 1, Bholz 2, Tholz 3, Aholz 4
		// and Sholz 5.
		Holz = new ItemBuilder(Material.WOOD_STEP).setDisplayName("§6Eichenholzstufe").build();
		
		Bholz = new ItemBuilder(Material.WOOD_STEP, (short) 2).setDisplayName("§6Birkenholzstufe").build();
		
		Fholz = new ItemBuilder(Material.WOOD_STEP, (short) 1).setDisplayName("§6Fichtenholzstufe").build();
		
		// Leer and Barrier share Material.BARRIER with no variant, so comparing by Material alone
		// cannot tell them apart; only the display name differs.
		Leer = new ItemBuilder(Material.BARRIER).setDisplayName("§6Rand entfernen").build();
	
		Brick = new ItemBuilder(Material.STEP, (short) 4).setDisplayName("§6Ziegelstufe").build();
		
		Sand = new ItemBuilder(Material.STEP, (short) 1).setDisplayName("§6Sandsteinstufe").build();
		
		// Stein is built exactly like Slabs, plain Material.STEP with no variant; the two differ
		// only in display name text and colour code.
		Stein = new ItemBuilder(Material.STEP).setDisplayName("§6Steinstufe").build();
		
		Bstein = new ItemBuilder(Material.STEP, (short) 5).setDisplayName("§6Ziegelsteinstufe").build();
		
		Cobble = new ItemBuilder(Material.STEP, (short) 3).setDisplayName("§6Bruchsteinstufe").build();
		
		Tholz = new ItemBuilder(Material.WOOD_STEP, (short) 3).setDisplayName("§6Tropenholzstufe").build();
		
		Aholz = new ItemBuilder(Material.WOOD_STEP, (short) 4).setDisplayName("§6Akazienholzstufe").build();
		
		Sholz = new ItemBuilder(Material.WOOD_STEP, (short) 5).setDisplayName("§6Schwarzeichenholzstufe").build();
		
		// Rot is the only entry on Material.STONE_SLAB2. The other stone-type slabs use STEP with
		// variants 1 and 3 through 7.
		Rot = new ItemBuilder(Material.STONE_SLAB2).setDisplayName("§6Rote Sandsteinstufe").build();
		
		Ambos = new ItemBuilder(Material.ANVIL).setDisplayName("§6Ambos").build();
		
		Schiene = new ItemBuilder(Material.RAILS).setDisplayName("§6Schiene").build();
		
		See = new ItemBuilder(Material.SEA_LANTERN).setDisplayName("§6Seelaterne").build();
		
		Schnee= new ItemBuilder(Material.SNOW).setDisplayName("§6Schnee").build();
		
		Gitter= new ItemBuilder(Material.IRON_FENCE).setDisplayName("§6Eisengitter").build();
		
		Barrier= new ItemBuilder(Material.BARRIER).setDisplayName("§6Barriere").build();
	
		// Unlike the other fifteen carpets, Teppich passes no variant argument to ItemBuilder.
		Teppich= new ItemBuilder(Material.CARPET).setDisplayName("§6Weißer Teppich").build();
		
		OTeppich= new ItemBuilder(Material.CARPET, (short) 1).setDisplayName("§6Orangener Teppich").build();
	
		LTeppich= new ItemBuilder(Material.CARPET, (short) 2).setDisplayName("§6Magenta Teppich").build();
	
		HBTeppich= new ItemBuilder(Material.CARPET, (short) 3).setDisplayName("§6Hellblauer Teppich").build();
		
		GeTeppich= new ItemBuilder(Material.CARPET, (short) 4).setDisplayName("§6Gelber Teppich").build();
	
		HTeppich= new ItemBuilder(Material.CARPET, (short) 5).setDisplayName("§6Hellgrüner Teppich").build();
		
		PTeppich= new ItemBuilder(Material.CARPET, (short) 6).setDisplayName("§6Rosa Teppich").build();
		
		GraTeppich= new ItemBuilder(Material.CARPET, (short) 7).setDisplayName("§6Grauer Teppich").build();
		
		HGTeppich= new ItemBuilder(Material.CARPET, (short) 8).setDisplayName("§6Hellgrauer Teppich").build();
	
		TTeppich= new ItemBuilder(Material.CARPET, (short) 9).setDisplayName("§6Türkiser Teppich").build();
		
		VTeppich= new ItemBuilder(Material.CARPET, (short) 10).setDisplayName("§6Violetter Teppich").build();
		
		BTeppich= new ItemBuilder(Material.CARPET, (short) 11).setDisplayName("§6Blauer Teppich").build();
		
		BraTeppich= new ItemBuilder(Material.CARPET, (short) 12).setDisplayName("§6Brauner Teppich").build();
		
		GTeppich= new ItemBuilder(Material.CARPET, (short) 13).setDisplayName("§6Grüner Teppich").build();
		
		RTeppich= new ItemBuilder(Material.CARPET, (short) 14).setDisplayName("§6Roter Teppich").build();
	
		STeppich= new ItemBuilder(Material.CARPET, (short) 15).setDisplayName("§6Schwarzer Teppich").build();
		
	}
	
	//GETTER
		public static ItemStack Quarz() {
		    // This returns the stored instance itself, not a copy. ItemStack is mutable, so
		    // changing the amount or meta on the result changes it for every later caller.
		    return Quarz;
		}
		
			
		public static ItemStack Nether() {
			return Nether;
		}
		
		
		public static ItemStack Holz() {
		    return Holz;
		}
		
		
		public static ItemStack Bholz() {
		    return Bholz;
		}
		
		
		public static ItemStack Fholz() {
		    return Fholz;
		}
		
		
		public static ItemStack Leer() {
		    return Leer;
		}
		
		
		public static ItemStack Brick() {
		    return Brick;
		}
		
		
		public static ItemStack Sand() {
		    return Sand;
		}
		
		
		public static ItemStack Stein() {
		    return Stein;
		}
		
		
		public static ItemStack Bstein() {
		    return Bstein;
		}
		
		
		public static ItemStack Cobble() {
		    return Cobble;
		}
		
		
		public static ItemStack Tholz() {
		    return Tholz;
		}
		
		
		public static ItemStack Aholz() {
		    return Aholz;
		}
		
		
		public static ItemStack Sholz() {
		    return Sholz;
		}
		
		
		public static ItemStack Rot() {
		    return Rot;
		}
		
		
		/**
		 * The result matches Stein() in Material and variant; only the display name differs.
		 */
		public static ItemStack Slabs() {
			return Slabs;
		}
		
		
		/**
		 * This returns the category stack, not RTeppich, even though both have the same Material
		 * and variant.
		 */
		public static ItemStack Teppiche() {
			return Teppiche;
		}
		
		
		public static ItemStack Besondere() {
			return Besondere;
		}
		
						
		/**
		 * Like Platz(), this is null until onStart has run.
		 */
		public static ItemStack Bplatz() {
			return Bplatz;
		}
		
		
		public static ItemStack Platz() {
			return Platz;
		}
		
		
		public static ItemStack Ambos() {
		    return Ambos;
		}
		
		
		public static ItemStack Schiene() {
		    return Schiene;
		}
		
		
		public static ItemStack See() {
		    return See;
		}
		
		
		public static ItemStack Schnee() {
		    return Schnee;
		}
		
		
		public static ItemStack Gitter() {
		    return Gitter;
		}
		
		
		/**
		 * It has the same Material as Leer(); only the display name differs.
		 */
		public static ItemStack Barrier() {
		    return Barrier;
		}
		
		
		public static ItemStack Teppich() {
		    return Teppich;
		}
		
		
		public static ItemStack OTeppich() {
		    return OTeppich;
		}
		
		
		public static ItemStack LTeppich() {
		    return LTeppich;
		}
		
		
		public static ItemStack HBTeppich() {
		    return HBTeppich;
		}
		
		
		public static ItemStack GeTeppich() {
		    return GeTeppich;
		}
		
		
		public static ItemStack HTeppich() {
		    return HTeppich;
		}
		
		
		public static ItemStack PTeppich() {
		    return PTeppich;
		}
		
		
		public static ItemStack GraTeppich() {
		    return GraTeppich;
		}
		
		
		public static ItemStack HGTeppich() {
		    return HGTeppich;
		}
		
		
		public static ItemStack TTeppich() {
		    return TTeppich;
		}
		
		
		public static ItemStack VTeppich() {
		    return VTeppich;
		}
		
		
		/**
		 * Blue carpet (data 11).
		 */
		public static ItemStack BTeppich() {
		    return BTeppich;
		}
		
				
		public static ItemStack BraTeppich() {
		    return BraTeppich;
		}
		
		
		public static ItemStack GTeppich() {
			    return GTeppich;
		}
		
		
		public static ItemStack RTeppich() {
		    // It shares Material and variant 14 with Teppiche(); the display names differ.
		    return RTeppich;
		}
		
		
		public static ItemStack STeppich() {
		    // Like every getter here, this returns null if onStart has not run.
		    return STeppich;
		}
	
	
		

}
