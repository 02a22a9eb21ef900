// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): the result
// type of a share.
package com.facebook.share;

/**
 * Names the result of a share.
 */
public interface Sharer {

    /**
     * Holds the id of the post a share made.
     */
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
