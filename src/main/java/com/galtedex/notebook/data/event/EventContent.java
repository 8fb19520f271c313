package com.galtedex.notebook.data.event;

/**EventBus事件*/
public class EventContent {
}
