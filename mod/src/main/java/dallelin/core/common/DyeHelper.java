/*
 * Maps items to dye colors through item tags and caches each answer by registry id. The tags are
 * built lazily by generate the first time a lookup misses both caches. Stack overloads return "",
 * null or false for empty stacks and otherwise defer to the item overloads.
 */
package dallelin.core.common;

import java.util.HashMap;
import java.util.HashSet;

import net.fabricmc.fabric.api.tag.TagRegistry;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3494;

public class DyeHelper
{
	/**
	 * Holds the key "all" plus one key per dye color name, all filled together by generate.
	 */
	private static final HashMap<String, class_3494<class_1792>> TAGS = new HashMap<>();
	/**
	 * Caches positive lookups, and NON_DYES caches negative ones. Both are keyed by registry id
	 * string.
	 */
	private static final HashMap<String, class_1767> DYES = new HashMap<>();
	private static final HashSet<String> NON_DYES = new HashSet<>();

	public static String getDyeName(class_1799 stack)
	{
		return stack.method_7960() ? "" : getDyeName(stack.method_7909());
	}

	public static String getDyeName(class_1792 item)
	{
		if (item != null)
		{
			class_1767 dyeColor = getDyeColor(item);
			return dyeColor == null ? "" : dyeColor.method_7792();
		}
		return "";
	}

	public static class_1767 getDyeColor(class_1799 stack)
	{
		return stack.method_7960() ? null : getDyeColor(stack.method_7909());
	}

	public static class_1767 getDyeColor(class_1792 item)
	{
		if (item != null)
		{
			String id = class_2378.field_11142.method_10221(item).toString();
			if (DYES.containsKey(id))
			{
				return DYES.get(id);
			}

			if (!NON_DYES.contains(id))
			{
				if (TAGS.isEmpty())
				{
					generate();
				}

				for (class_1767 dyeColor : class_1767.values())
				{
					String dyeName = dyeColor.method_7792();
					// Returns the first color, in values() order, whose tag contains the item.
					// This depends on generate having stored a tag under every color name.
					if (TAGS.get(dyeName).method_15141(item))
					{
						DYES.put(id, dyeColor);
						return dyeColor;
					}
				}
			}

			// Reached when the id was already in NON_DYES or when no color tag matched, so misses
			// are recorded.
			NON_DYES.add(id);
		}

		return null;
	}

	public static boolean isDye(class_1799 stack)
	{
		return !stack.method_7960() ? isDye(stack.method_7909()) : false;
	}

	public static boolean isDye(class_1792 item)
	{
		if (item != null)
		{
			String id = class_2378.field_11142.method_10221(item).toString();
			if (DYES.containsKey(id))
			{
				return true;
			}

			if (!NON_DYES.contains(id))
			{
				if (TAGS.isEmpty())
				{
					generate();
				}

				// Checks the "c:dye_any" tag. A true result here is not stored in DYES, so later
				// calls check the tag again.
				return TAGS.get("all").method_15141(item);
			}

			// Reached only when the id is already in NON_DYES.
			NON_DYES.add(id);
		}

		return false;
	}

	private static void generate()
	{
		// Tag ids follow the pattern "c:dye_" plus the color name, with "c:dye_any" covering every
		// dye.
		TAGS.put("all", TagRegistry.item(new class_2960("c:dye_any")));
		for (class_1767 dyeColor : class_1767.values())
		{
			TAGS.put(dyeColor.method_7792(), TagRegistry.item(new class_2960("c:dye_" + dyeColor.method_7792())));
		}
	}
}
