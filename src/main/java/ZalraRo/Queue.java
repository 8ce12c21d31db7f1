/*
 * Holds the whitespace-separated tokens of a text as a singly linked FIFO that callers drain in
 * fixed-size groups.
 */
package ZalraRo;

public class Queue {
	public int count = 0;
	private Node front;
	private Node rear = null;

	public Queue(String text) {
		front = null;
		init(text);
	}

	private void init(String text) {
		// An empty or blank text still yields one empty token, so count starts at 1.
		String[] array = text.trim().split("[\\s\n]+");
		for( String s : array) {
			Node n = new Node(s);
			enqueue(n);
		}
	}

	public void enqueue(Node n) {
		if( count == 0 ) {
			front = n;
		} else {
			rear.setNext(n);
		}
		rear = n;
		count += 1;
	}

	public Node dequeue() {
		if( count == 0 ) {
			return null;
		} else {
			Node n = front;
			front = front.getNext();
			count -= 1;
			return n;
		}
	}

	public String[] getArrayData(int num) {
		String[] array = new String[num];
		// If fewer than num tokens remain, the later slots stay null.
		for( int i = 0; i < num && count > 0; i++) {
			array[i] = dequeue().toString();
		}
		return array;
	}

	public String getStrData(int num) {
		String result = "";
		// Each token is followed by one space, including the last.
		for( int i = 0; i < num && count > 0; i++ ) {
			result += dequeue().toString() + " ";
		}
		return result;
	}
	
}
