// Part of the small replacement of Brigadier (a stand-in; the real library is not served here).
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A cursor over a command string. */
public class StringReader
{
	private final String string;
	private int cursor;

	public StringReader(String string)
	{
		this.string = string;
	}

	public String getString()
	{
		return string;
	}

	public int getCursor()
	{
		return cursor;
	}

	public void setCursor(int cursor)
	{
		this.cursor = cursor;
	}

	public boolean canRead()
	{
		return canRead(1);
	}

	public boolean canRead(int length)
	{
		return cursor + length <= string.length();
	}

	public char peek()
	{
		return string.charAt(cursor);
	}

	public char read()
	{
		return string.charAt(cursor++);
	}

	public void skip()
	{
		cursor++;
	}

	public String getRemaining()
	{
		return string.substring(cursor);
	}

	public void skipWhitespace()
	{
		while (canRead() && Character.isWhitespace(peek()))
			skip();
	}

	public static boolean isAllowedInUnquotedString(char c)
	{
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
			|| c == '_' || c == '-' || c == '.' || c == '+';
	}

	public String readUnquotedString()
	{
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek()))
			skip();
		return string.substring(start, cursor);
	}

	public String readQuotedString() throws CommandSyntaxException
	{
		if (!canRead())
			return "";
		if (!isQuote(peek()))
			throw error("Expected quote to start a string");
		return readUntil(read());
	}

	public String readString() throws CommandSyntaxException
	{
		if (canRead() && isQuote(peek()))
			return readUntil(read());
		return readUnquotedString();
	}

	public boolean readBoolean() throws CommandSyntaxException
	{
		int start = cursor;
		String value = readString();
		if (value.isEmpty())
		{
			cursor = start;
			throw error("Expected bool");
		}
		if (value.equals("true"))
			return true;
		if (value.equals("false"))
			return false;
		cursor = start;
		throw error("Invalid bool, expected true or false but found '" + value + "'");
	}

	private static boolean isQuote(char c)
	{
		return c == '"' || c == '\'';
	}

	// Reads up to the closing quote (already past the opening one), handling backslash escapes.
	private String readUntil(char quote) throws CommandSyntaxException
	{
		StringBuilder result = new StringBuilder();
		boolean escaped = false;
		while (canRead())
		{
			char c = read();
			if (escaped)
			{
				if (c != quote && c != '\\')
				{
					cursor--;
					throw error("Invalid escape sequence '" + c + "' in quoted string");
				}
				result.append(c);
				escaped = false;
			}
			else if (c == '\\')
				escaped = true;
			else if (c == quote)
				return result.toString();
			else
				result.append(c);
		}
		throw error("Unclosed quoted string");
	}

	/** Builds an exception whose message shows where the cursor is, e.g. "... at position 4: foo <--[HERE]". */
	CommandSyntaxException error(String message)
	{
		// The position text goes into the message at once, while Brigadier's exception keeps the
		// input and cursor and formats this text only when its message is read.
		int from = Math.max(0, cursor - 10);
		String before = (from > 0 ? "..." : "") + string.substring(from, Math.min(cursor, string.length()));
		return new CommandSyntaxException(message + " at position " + cursor + ": " + before + "<--[HERE]");
	}
}
