package com.ixnevan.games.songbai;

final class NotifyWaiterCallback implements ActionCallback2{
    final ChuongActivity activity;
    NotifyWaiterCallback(ChuongActivity paramChuongActivity){
        this.activity = paramChuongActivity;
    }

    @Override
    public void execute(){
        synchronized(this.activity.lock)
        {
            this.activity.lock.notify();
        }
    }
}
