/*
 * Holds a row and a column value next to an index that goes to the superclass. The constructor
 * accepts each value only from 0 to 10 inclusive, so 10 passes and makes isRowMax or isColMax
 * true, while 11 or -1 throws the shared FormatException instance.
 */
package unnamed;

import com.google.zxing.FormatException;

public final class CellPosition extends IndexedBase {
  public final int rowCount;
  public final int colCount;

  public CellPosition(int index, int rowSequenceNumber, int columnSequenceNumber) throws FormatException {
    super(index);
    if (rowSequenceNumber < 0 || rowSequenceNumber > 10 || columnSequenceNumber < 0 || columnSequenceNumber > 10) {
      throw FormatException.getFormatInstance();
    }
    this.rowCount = rowSequenceNumber;
    this.colCount = columnSequenceNumber;
  }

  public int getRowCount() {
    return rowCount;
  }

  public int getColCount() {
    return colCount;
  }

  public boolean isRowMax() { return rowCount == 10; }
  public boolean isColMax() { return colCount == 10; }


}
