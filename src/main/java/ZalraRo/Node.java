package ZalraRo;

/**
 * One token of a Queue, linked to the token after it.
 */
public class Node {
	private String data;
	private Node next = null;

	public Node(String data) {
		this.data = data;
	}

	public Node getNext() {
		return next;
	}

	public void setNext(Node next) {
		this.next = next;
	}

	@Override
	public String toString() {
		return data;
	}
}
