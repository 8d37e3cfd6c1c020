package com.ixnevan.vip;

import com.ixnevan.ui.LobbyActivity_v2;

/**
 * The lobby of a VIP game (opened from VipHomeActivity with the game's entry in
 * "com.iwin.homegalleryitem.id"): the common lobby, on the VIP server.
 */
public class VipLobbyActivity extends LobbyActivity_v2 {
}
