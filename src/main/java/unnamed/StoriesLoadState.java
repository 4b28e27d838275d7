/*
 * Two states, LOADING and STORIES, for the load status of stories.
 */
package unnamed;

public enum StoriesLoadState {
    LOADING,
    STORIES;
}
