/*
 * Copies the header fields kind, payload, command and status from a net Packet. The JSON
 * subclasses add a parsed body on top of these fields.
 */
package com.ixnevan.net2;

import com.ixnevan.net.Packet;

public abstract class BasePacket {
  public BasePacket(Packet packet){
	  this.kind = packet.kind;
	  this.payload = packet.payload;
	  this.command = packet.command;
	  this.status = packet.status;
  }
  /** Packet type*/
  public byte kind = 0;
  /** Packet payload*/
  public byte[]   payload = null;
  /** Command code*/
  public byte command = 0;
  /** Status code*/
  public int     status = 0;
}
