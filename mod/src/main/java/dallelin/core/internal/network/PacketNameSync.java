/*
 * Carries a name keyed by either a player UUID or a team id. A client sends the name it currently
 * holds; handleServerSide looks up the name the server knows and replies only when the sent name
 * is empty or differs, and handleClientSide stores the reply through NameHelper.
 */
package dallelin.core.internal.network;

import com.google.common.base.Strings;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import dallelin.core.common.NameHelper;
import dallelin.core.common.network.PacketBase;

public class PacketNameSync extends PacketBase
{
	private UUID uuid;
	private String teamID;
	private String name;

	public PacketNameSync() { }

	public PacketNameSync(UUID uuid, String name)
	{
		this.uuid = uuid;
		this.teamID = null;
		this.name = name;
	}

	public PacketNameSync(String teamID, String name)
	{
		this.uuid = null;
		this.teamID = teamID;
		this.name = name;
	}

	@Override
	public void toBytes(class_2540 buf)
	{
		// Wire form is a boolean saying which key follows, the key as a string, then the name;
		// fromBytes reads them in that same order.
		if (uuid != null)
		{
			buf.writeBoolean(true);
			PacketBase.writeString(buf, uuid.toString());
		}
		else
		{
			buf.writeBoolean(false);
			PacketBase.writeString(buf, teamID);
		}
		PacketBase.writeString(buf, name);
	}

	@Override
	public void fromBytes(class_2540 buf)
	{
		if (buf.readBoolean())
		{
			try
			{
				// An unparsable UUID string leaves both uuid and teamID null, so neither handler
				// acts on the packet.
				this.uuid = UUID.fromString(PacketBase.readString(buf));
			}
			catch (Exception e) { }
		}
		else this.teamID = PacketBase.readString(buf);

		this.name = PacketBase.readString(buf);
	}

	@Override
	@Environment(EnvType.CLIENT)
	public void handleClientSide(class_310 mcInstance, class_746 player)
	{
		// Empty names are never stored, and a UUID takes precedence over a team id.
		if (!Strings.isNullOrEmpty(this.name))
		{
			if (this.uuid != null)
			{
				NameHelper.setPlayerName(this.uuid, this.name);
			}
			else if (!Strings.isNullOrEmpty(this.teamID))
			{
				NameHelper.setTeamName(this.teamID, this.name);
			}
		}
	}

	@Override
	public void handleServerSide(MinecraftServer server, class_3222 player)
	{
		if (uuid != null)
		{
			String display = NameHelper.getLastKnownUsername(server, uuid);
			// The comparison ignores case: a request carrying "steve" when the server knows
			// "Steve" gets no reply.
			if (Strings.isNullOrEmpty(name) || !display.equalsIgnoreCase(name))
			{
				NetworkHandler.sendToPlayer(new PacketNameSync(uuid, display), player);
			}
		}
		else if (!Strings.isNullOrEmpty(teamID))
		{
			String display = NameHelper.getLastKnownTeamName(teamID, true);
			if (Strings.isNullOrEmpty(name) || !display.equalsIgnoreCase(name))
			{
				NetworkHandler.sendToPlayer(new PacketNameSync(teamID, display), player);
			}
		}
	}
}
