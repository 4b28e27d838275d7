package unnamed

/** An action that adds something; AddTasks adds tasks. */
interface AddAction
