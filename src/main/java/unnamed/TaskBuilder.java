/*
 * Builder for TaskMessage priority and category. Each setter calls ensureMutable before writing to
 * the builder's instance.
 */
package unnamed;

public final class TaskBuilder extends ProtoBuilder {
    public TaskBuilder(ProtoMessage protoMessage) {
        super(protoMessage);
    }

    public final void setPriority(TaskPriority priority) {
        ensureMutable();
        TaskMessage.setPriorityValue((TaskMessage) this.instance, priority);
    }

    public final void setCategory(TaskCategory category) {
        ensureMutable();
        TaskMessage.setCategoryValue((TaskMessage) this.instance, category);
    }
}
