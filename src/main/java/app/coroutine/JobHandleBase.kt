package app.coroutine

/**
 * Node registered on [job]; [dispose] removes it from that job again.
 */
internal abstract class JobHandleBase() : CoroutineNode(), DisposableHandle, Incomplete {
    /**
     * Must be assigned before dispose or toString is called, because reading an unset lateinit
     * property throws.
     */
    lateinit var job: Job

    override val parentHandle: NodeList?
        get() = null

    override fun dispose() = job.removeNode(this)
    override val isActive: Boolean
        get() = true

    override fun toString(): String = "${this.hexAddress}@${this.classSimpleName}[job@${job.classSimpleName}]"
}
