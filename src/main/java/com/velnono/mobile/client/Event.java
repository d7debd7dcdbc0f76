/*
 * Plain payload classes posted between components to signal login, user changes and chat state;
 * they carry only the fields set by their constructors.
 */
package com.velnono.mobile.client;

public class Event {


    public static class Login {
        public String caller;
        public Login(String caller) {
            this.caller = caller;
        }
    }

    public static class UserChange {}
    public static class ChatConnection {
        /**
         * Carries an int error code from the chat connection.
         */
        public ChatConnection(int error) {
            this.error = error;
        }
        public int error;
    }
    public static class ChatLogout {}
    public static class ChatLogin {}
    public static class ChatNewEvent {}
    public static class ChatClear {}
    /**
     * Describes a chat peer, with permit as a boolean flag from the sender.
     */
    public static class Chat {
        public Chat(String userId, String userPhoto, String account, boolean permit) {
            this.userId = userId;
            this.userPhoto = userPhoto;
            this.account = account;
            this.permit =permit;
        }
        public String userId;
        public String userPhoto;
        public String account;
        public boolean permit;
    }
}
