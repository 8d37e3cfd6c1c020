package com.ixnevan.games.football;

import android.widget.ImageView;
import android.widget.TextView;

// Holder chứa thông tin của 1 item sự kiện của trận đấu được hiển thị trên màn
// hình ListView chứa sự kiện của trận đấu

final class MatchEventHolder {
	TextView timeText; // text hiển thị thời điểm sự kiện xảy ra (45.3)
	TextView resultText; // Text hiển thị kết quả hiện tại (0-2)
	TextView homePlayerText; // Text hiển thị tên cầu thủ đội nhà
	TextView awayPlayerText; // Text hiển thị tên cầu thủ đội khách
	ImageView homeIcon; // hình ảnh hiển thị sự kiện (goal, thẻ vàng, thẻ đỏ)
	ImageView awayIcon; // Tương tự như trên nhưng ở đội khách
    /**
     * Back reference to the adapter that created this holder. The holder is stored as the row
     * view's tag.
     */
    final MatchEventAdapter adapter;

    MatchEventHolder(MatchEventAdapter adapter) {
        this.adapter = adapter;
    }
}
